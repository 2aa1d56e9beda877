/*
 * Read-only reply wrapper. Its data object holds an id, desc and description text, a function
 * string, a qq field with its int qq_type, an and_key string, and an int is_used flag. The bean
 * only exposes getters; the meaning of the int codes is decided by whatever code reads them.
 */
package com.quasanex.app.huov7.model;

public class CompensateDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String desc;
        private String function;
        private String description;
        private String qq;
        private int qq_type;
        private String and_key;
        private int is_used;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getFunction() {
            return function;
        }

        public String getDescription() {
            return description;
        }

        public String getQq() {
            return qq;
        }

        public int getQq_type() {
            return qq_type;
        }

        public String getAnd_key() {
            return and_key;
        }

        public int getIs_used() {
            return is_used;
        }
    }
}
