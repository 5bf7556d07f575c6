/*
 * Single-choice brand picker. The stored brand list is shown in a RecyclerView with the current
 * brand marked, and a tap moves the mark. The confirm button saves the marked brand through
 * UserInfoManager and then closes. temp holds the one marked Brand and is shared by the item
 * listener, the initial marking loop and the confirm button.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.adapter.QieHuanPinPaiAdapter;
import com.solrolor.hopeartsschool.ui.mine.presenter.QieHuanPinPaiPresenter;
import com.solrolor.hopeartsschool.ui.mine.view.QieHuanPinPaiView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import java.util.List;

public class QieHuanPinPaiActivity extends BaseActivity<QieHuanPinPaiView, QieHuanPinPaiPresenter> implements QieHuanPinPaiView {

    @Bind(R.id.recycle)
    RecyclerView recycle;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    QieHuanPinPaiAdapter qieHuanPinPaiAdapter;
    /**
     * temp is null only when nothing is marked, which after onViewCreated happens only when the
     * brand list is empty.
     */
    Brand temp = null;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch(((Activity) context), QieHuanPinPaiActivity.class);
    }

    @Override
    protected QieHuanPinPaiPresenter createPresenterInstance() {
        return new QieHuanPinPaiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qie_huan_pin_pai;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        qieHuanPinPaiAdapter = new QieHuanPinPaiAdapter(this, new BaseViewHolder.OnItemListener<Brand>() {
            @Override
            public void onClick(View view, Brand object, int position) {
                // The previous mark is cleared before the new one is set, so only one brand is
                // flagged. notifyDataSetChanged redraws every row because two rows may change.
                if (temp != null) {
                    temp.select = false;
                }
                object.select = true;
                temp = object;
                qieHuanPinPaiAdapter.notifyDataSetChanged();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this.visitActivity()));
        recycle.setAdapter(qieHuanPinPaiAdapter);
        List<Brand> brand = UserInfoManager.getBrand();
        Brand nowBrand = UserInfoManager.getNowBrand();
        // Every select flag is reset first, then any brand whose id equals the current brand's id
        // is marked. With brands A, B and C and current id B, only B is marked and temp is B. If
        // two brands shared that id, both would be flagged and temp would be the later one.
        for (Brand b : brand) {
            b.select = false;
            if (b.getId().equals(nowBrand.getId())) {
                b.select = true;
                temp = b;
            }
        }
        // When no brand matches, the first brand is marked and saved at once. The stored choice
        // therefore changes even if the user leaves without confirming.
        if (temp == null) {
            if (!brand.isEmpty()) {
                brand.get(0).select = true;
                temp = brand.get(0);
                UserInfoManager.selectBrand(temp);
            }
        }
        qieHuanPinPaiAdapter.refresh(brand);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (temp != null)
                    UserInfoManager.selectBrand(temp);
                finish();
            }
        });
    }


}
