package com.solrolor.hopeartsschool.data.model.response;

/**
 * The market briefing: dispatched clues, effective calls and deals.
 */
public class GetMarketBriefingResponse extends BaseResponse {
    public MarketBriefing result;

    public static class MarketBriefing {
        public String dispatch_quantity;
        public String effective_call_volume;
        public String volume;
    }
}
