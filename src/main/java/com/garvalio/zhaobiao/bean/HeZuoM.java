/*
 * Serializable wrapper whose message field holds a list of cards. Each card keeps title, type,
 * browse, city and sec as Strings with plain accessors.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cooperation card list (mine/infos).
 */
public class HeZuoM implements Serializable {
    /**
     * Not initialised here, so it is null until setMessage is called.
     */
    private List<getHeZuoM> message;

    public List<getHeZuoM> getMessage() {
        return message;
    }

    public void setMessage(List<getHeZuoM> message) {
        this.message = message;
    }

    /**
     * Static nested, so a card can be created without an outer HeZuoM. Every field is a String,
     * with no conversion or checks.
     */
    public static class getHeZuoM implements Serializable {
        private String title;
        private String type;
        private String browse;
        private String city;
        private String sec;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }
    }
}
