package com.solrolor.hopeartsschool.widget.record;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.download.UDownload;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.storage.StorageType;

import java.io.IOException;

import okhttp3.Call;

/**
 * Plays a voice recording from the server: setPath fetches it into the local audio folder (or
 * finds it there), then a tap on the bar plays it and a second tap stops it.
 */
public class RecordReaderVoiceView extends LinearLayout implements UDownload.DownloadLinstener {

    private ImageView playIcon;
    private TextView voiceLength;

    private Activity activity;
    private Call downloadCall;
    private String localPath;
    private MediaPlayer mediaPlayer;

    public RecordReaderVoiceView(Context context) {
        this(context, null);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_record_reader_voice, this, true);
        playIcon = (ImageView) findViewById(R.id.playIcon);
        voiceLength = (TextView) findViewById(R.id.voiceLength);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    stopPlay();
                } else if (localPath == null) {
                    TipToast.shortTip("语音加载中");
                } else {
                    play();
                }
            }
        });
    }

    /**
     * @param duration the length in seconds, as the server gives it
     */
    public void setLength(String duration) {
        voiceLength.setText(DateUtil.timeParse(Math.round(Double.parseDouble(duration) * 1000)));
    }

    /**
     * Fetches the recording at url; the download listener (normally this view) hears the local
     * path. activity runs the answer on the main thread.
     */
    public void setPath(String url, StorageType storageType, UDownload.DownloadLinstener downloadLinstener, Activity activity) {
        this.activity = activity;
        localPath = null;
        downloadCall = UDownload.getInstance().downloadFile(url, storageType, downloadLinstener);
    }

    @Override
    public void onSuccess(final String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                localPath = path;
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipToast.shortTip("语音下载失败");
            }
        });
    }

    private void play() {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(localPath);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            TipToast.shortTip("无法播放语音");
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mediaPlayer = player;
        player.start();
        playIcon.setImageResource(R.mipmap.net_voice_pause);
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playIcon.setImageResource(R.mipmap.net_voice_play);
    }

    /**
     * Stops playing and any download still running.
     */
    public void destory() {
        stopPlay();
        if (downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
        }
    }
}
