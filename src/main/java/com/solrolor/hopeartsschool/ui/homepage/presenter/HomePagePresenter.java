/*
 * Supplies the home page with a grouped menu and keeps its user display current. registerObservers
 * subscribes to UpdateUserEvent on RxBus and passes that subscription to add, the same collector
 * that receives each request's Disposable, so a posted event triggers updateUserInfo on the view.
 * getMenu fetches menu groups from HomepageRepository and flattens them into title and item
 * entities for the view's list. Unlike the other presenters here, it shows no progress dialog and
 * its onBeforeResponseOperation does nothing.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.data.model.response.MenuTitle;
import com.solrolor.hopeartsschool.data.source.HomepageRepository;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.HomePageView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenter extends BaseRxPresenter<HomePageView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(UpdateUserEvent.class, new Consumer<UpdateUserEvent>() {
            @Override
            public void accept(UpdateUserEvent updateUserEvent) throws Exception {
                getView().updateUserInfo();
            }
        }));
    }

    public void getMenu(String member_id,String employee_id) {
        HomePageMenuParams params = new HomePageMenuParams.Builder().setData(member_id,employee_id).build();
        HomepageRepository.getInstance().homePageMenu(params).subscribe(new RxNetworkResponseObserver<HomePageMenuResponse>() {
            @Override
            protected void onResponseSuccess(HomePageMenuResponse responseEntity) {

                // Each result group becomes a MenuTitle whose sub-items are MenuItems built from
                // each item's name and alias. A group with a null or empty item list still yields
                // a title with no children. For example, groups holding 3 and 0 items give a list
                // of 2 titles, the first with 3 sub-items.
                ArrayList<MultiItemEntity> menus = new ArrayList<>();
                if (responseEntity != null) {
                    List<HomePageMenuResponse.ResultBean> result = responseEntity.result;
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            List<HomePageMenuResponse.ResultBean.ItemBean> item = result.get(i).item;
                            MenuTitle menuTitle = new MenuTitle(result.get(i).name);
                            if (item != null && item.size() > 0) {
                                for (int j = 0; j < item.size(); j++) {
                                    MenuItem menuItem = new MenuItem(item.get(j).name, item.get(j).alias);
                                    menuTitle.addSubItem(menuItem);
                                }
                            }
                            menus.add(menuTitle);
                        }
                        // initMenu runs only when the result list is non-empty, so a null response
                        // or an empty result leaves the view's menu as it was.
                        getView().initMenu(menus);
                    }
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }


}
