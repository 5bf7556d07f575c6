/*
 * Relays a date choice. Opened by startFrom with the DATE_SELECT request code, it opens
 * DateSelectDialogActivity when inivTime is tapped. When that dialog returns RESULT_OK, it passes
 * the same result intent back to its own caller and closes.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.DateSelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class DateSelectActivity extends BaseActivity<DateSelectView, DateSelectPresenter> implements DateSelectView {

    /**
     * Local request code that marks the dialog's reply in onActivityResult. It is separate from
     * the DATE_SELECT code used between this screen and its caller.
     */
    private static final int REQUEST_DATASELECT = 1;

    public static void startFrom(final Context context) {
        // The context is cast to Activity, so callers must pass an Activity so that the result
        // comes back to them.
        LauncherManager.getLauncher().launchForResult((Activity) context, DateSelectActivity.class, Constants.RequestCode.DATE_SELECT);
    }

    @Override
    protected DateSelectPresenter createPresenterInstance() {
        return new DateSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        inivTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
            }
        });
    }

    @Bind(R.id.inivTime)
    ItemNameInfoView inivTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a dismissed dialog, leaves this screen open. On
        // success the data intent is forwarded unchanged, so the caller reads whatever extras the
        // dialog set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATASELECT:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
