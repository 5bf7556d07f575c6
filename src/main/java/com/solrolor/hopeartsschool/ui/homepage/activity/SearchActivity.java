/*
 * Lets the user type a search term and returns it to the caller as a result. startFrom opens it
 * for a result and passes any earlier text under "input_history". onViewCreated prefills the box
 * with that text and shows the tappable message row, then a text watcher keeps the row's text in
 * step with each edit. onViewClicked either closes without a result (cancel) or puts the trimmed
 * text under "search_result" and closes.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SearchPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SearchView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.widget.ClearEditText;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView {
    @Bind(R.id.searchContent)
    ClearEditText searchContentEditText;
    @Bind(R.id.searchMessage)
    TextView searchMessage;
    @Bind(R.id.ll_search_message)
    LinearLayout llSearchMessage;

    public static void startFrom(Context context, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("input_history", content);
        // context is cast to Activity, so it must be an Activity or the cast throws.
        LauncherManager.getLauncher().launchForResult((Activity) context, SearchActivity.class, bundle, Constants.RequestCode.SEARCH);
    }

    @Override
    protected SearchPresenter createPresenterInstance() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle bundle = getIntent().getExtras();
        String str = bundle.getString("input_history");
        if (!TextUtils.isEmpty(str)) {
            searchContentEditText.requestFocus();
            searchContentEditText.setText(str);
            Editable ea = searchContentEditText.getText();
            // Moves the cursor to the end of the prefilled text, e.g. "piano" puts it at index 5.
            Selection.setSelection(ea, ea.length());
            searchMessage.setText(getResources().getString(R.string.search, str));
            llSearchMessage.setVisibility(View.VISIBLE);
        }
        // The watcher is added after the prefill, so that setText does not trigger it; the block
        // above sets the message itself.
        searchContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchMessage.setText(getResources().getString(R.string.search, s));
                // Once shown, the row is never hidden here, even if the text is cleared; it then
                // shows the string with empty input.
                if (llSearchMessage.getVisibility() == View.GONE) {
                    llSearchMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.cancel, R.id.ll_search_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.ll_search_message:
                Intent intent = new Intent();
                // Trimmed, so "  piano " is returned as "piano".
                intent.putExtra("search_result", searchContentEditText.getText().toString().trim());
                // The result code is the same constant startFrom uses as its request code.
                setResult(Constants.RequestCode.SEARCH, intent);

                finish();
                break;
        }
    }
}
