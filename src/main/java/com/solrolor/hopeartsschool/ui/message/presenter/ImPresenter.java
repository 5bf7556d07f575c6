/*
 * Presenter for the message tab's summary entry. It refreshes the unread indicator whenever a
 * MessageEvent arrives on the RxBus, and on request it fetches a user's system messages and shows
 * only the newest one. Subscriptions from both paths are passed to add, so they are managed with
 * the presenter's other subscriptions.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.message.view.ImView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.utils.RongDateUtils;

public class ImPresenter extends BaseRxPresenter<ImView> {


    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Every MessageEvent triggers updateUnReadMessage on the view. This includes the event
        // that SystemMessagePresenter posts after it resets pushNum.
        add(RxBus.register(MessageEvent.class, new Consumer<MessageEvent>() {
            @Override
            public void accept(MessageEvent messageEvent) throws Exception {
                getView().updateUnReadMessage();
            }
        }));
    }

    public void loadMessage(String userId) {
        // The third and fourth arguments fill the slots that SystemMessagePresenter uses for page
        // number and page size, so only one page of results is requested.
        GetSystemMessageParams getSystemMessageParams = new GetSystemMessageParams.Builder().
                setData(userId,
                        AppEnvironmentFactory.getAppModel().getPushKey(), "1", "7")
                .build();
        RongImRepository.getInstance().getSystemMessage(getSystemMessageParams).subscribe(new RxNetworkResponseObserver<GetSystemMessageResponse>() {
            @Override
            protected void onResponseSuccess(GetSystemMessageResponse response) {
                // Only element 0 of data is shown. Its created string must match yyyy-MM-dd
                // HH:mm:ss to become a timestamp, which Rong's date helper then formats using the
                // view's activity as Context. A missing result, a missing list or an empty list
                // sets both fields to empty strings.
                if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                    getView().fillMessage(response.result.data.get(0).push_content,
                            RongDateUtils.getConversationListFormatDate(DateUtil.date2TimeStamp(response.result.data.get(0).created
                                    , "yyyy-MM-dd HH:mm:ss"), getView().visitActivity()));
                } else {
                    getView().fillMessage("", "");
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
