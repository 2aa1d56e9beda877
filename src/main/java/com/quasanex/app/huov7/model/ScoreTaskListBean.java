/*
 * Wraps the reply as a list of TaskBean. Each entry gives an id, title, desc, an int integral, a
 * type string and an int status.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** user/task/list: the points tasks with the user's state of each (0 to do, 1 reward waiting, 2 rewarded). */
public class ScoreTaskListBean {
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }

    public static class TaskBean {
        private String id;
        private String title;
        private String desc;
        private int integral;
        private String type;
        /**
         * status takes the values given in the class comment. An unfilled status reads 0, which is
         * the same as a task still to do.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getIntegral() {
            return integral;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
