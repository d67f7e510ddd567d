package com.github.tvbox.osc.beanry;

import java.util.List;

/**
 * The init data, read by Gson; the json_url2 document has the shape of {@link Msg}.
 */
public class InitBean {
    public Msg msg;

    public static class Msg {
        public String uiStateDcjm;
        public List<Source> storeHouse;
    }

    public static class Source {
        public String sourceName;
        public String sourceUrl;
    }
}
