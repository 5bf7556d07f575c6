package com.solrolor.www.lib.tools.download;

/**
 * Posted on RxBus while a download runs: the percent done (100 when complete) and its model.
 */
public class DownEvent {

    public final int progress;
    public final DownModel downModel;

    public DownEvent(int progress, DownModel downModel) {
        this.progress = progress;
        this.downModel = downModel;
    }
}
