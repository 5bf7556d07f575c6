/*
 * Models the area tree as four nested levels of the same id and name shape, each list called
 * child. A reader goes from Province.child to City, from City.child to District, and from
 * District.child to Home.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The area tree: provinces, their cities, districts and communities (homes).
 */
public class GetAreaResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<Province> data;

        public static class Province {
            public String id;
            public String name;
            public List<City> child;

            public static class City {
                public String id;
                public String name;
                public List<District> child;

                public static class District {
                    public String id;
                    public String name;
                    public List<Home> child;

                    /**
                     * Home is the deepest level and has no child list, so a walk down the tree
                     * stops here.
                     */
                    public static class Home {
                        public String id;
                        public String name;
                    }
                }
            }
        }
    }
}
