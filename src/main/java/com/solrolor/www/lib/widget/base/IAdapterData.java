package com.solrolor.www.lib.widget.base;

import java.util.List;

/**
 * The data calls every list adapter of the app answers: append, replace, clear and read its rows.
 */
public interface IAdapterData<T> {

    void addData(List<T> data);

    void addData(T data);

    void refresh(List<T> data);

    void clean();

    List<T> getModels();
}
