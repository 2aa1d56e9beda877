/*
 * Defines ListBeanX, one topic with an int id and strings for title, description, publishtime and
 * image. It sits inside a DataBean and an outer class that have no members of their own. ListBeanX
 * is Serializable and, unlike most beans here, has a setter for every field, so a topic can be
 * built or changed on the client as well as filled from a reply.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

public class SpecialListBean2 {

    public static class DataBean {

        public static class ListBeanX implements Serializable {
            private int id;
            private String title;
            private String description;
            private String publishtime;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public void setPublishtime(String publishtime) {
                this.publishtime = publishtime;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
