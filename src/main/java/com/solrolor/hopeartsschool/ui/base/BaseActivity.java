/*
 * Gives every activity the same screen setup once the MVP base calls onViewCreated: it hides the
 * status bar, looks up an optional title bar by id and sends that bar's clicks back to this
 * activity, and can open the soft keyboard shortly after the window is shown. Subclasses override
 * autoPopupKeyboard to turn on the keyboard and override whichever click hooks they need. Only
 * onBack does something by default: it closes the activity.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.SoftKeyBoardJobber;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.mvp.BaseMvpActivity;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.bar.StatusBarJobber;

public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements IBaseView, TitleBar.OnTitleBarClickListener {

    /**
     * Stays null when the layout has no view with the titleBar id, so subclasses that use it
     * depend on their layout containing one.
     */
    protected TitleBar titleBar;

    @Override
    protected void onViewCreated() {
        //隐藏系统栏
        StatusBarJobber.hideStatusBar(visitActivity());
        initActivityAttributes();
    }

    /**
     * 初始化Activity属性和回调接口
     */
    private void initActivityAttributes() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setOnTitleBarClickListener(this);
        }

        //自动弹出键盘
        if (autoPopupKeyboard()) {
            // Runs 500 ms later on the decor view's message queue, so the keyboard request comes
            // after the window is laid out rather than during onViewCreated.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //打开键盘
                    SoftKeyBoardJobber.show(BaseActivity.this.visitActivity());
                }
            }, 500);
        }
    }


    /**
     * 是否自动打开键盘(不需要输入框触发)
     */
    protected boolean autoPopupKeyboard() {
        return false;
    }


    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRightTextButtonClick(View view) {
    }

    @Override
    public void onRightImgButton1Click(View view) {
    }

    @Override
    public void onRightImgButton2Click(View view) {
    }

    @Override
    public void onTitleIconClick(View view) {
    }
}
