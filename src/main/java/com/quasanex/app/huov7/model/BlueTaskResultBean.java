/*
 * Models a task result: an int code, a message and a DataBean grouping two status strings, a
 * TaskInfoBean with date, days, id, reward, reward_money and expire_day, a list of ListBean rows
 * with per-game login data, and an int count. TaskInfoBean and ListBean sit at the outer level
 * rather than inside DataBean, which refers to them; all three are non-static inner classes, so
 * each needs an enclosing BlueTaskResultBean. Only DataBean gives some fields starting values;
 * everything else starts as null or 0.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class BlueTaskResultBean {


    /**
     * Reads 0 until set, so an absent code and a literal 0 look the same.
     */
    int code;
    String msg;
    DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class DataBean {
        /**
         * is_get and finish start as empty strings, so before their setters run getIs_get() and
         * getFinish() return "" rather than null and calls such as equals or length on them do not
         * throw; a setter can still store null.
         */
        String is_get="";
        String finish="";
        TaskInfoBean task_info;
        /**
         * list has no starting value, so getList() returns null until setList runs and loops over
         * it must check for that.
         */
        ArrayList<ListBean> list;
        /**
         * count is a primitive int kept apart from list; it reads 0 until set and is not tied to
         * list.size().
         */
        int count;

        public int getCount() {
            return count;
        }

        public String getFinish() {
            return finish;
        }

        public String getIs_get() {
            return is_get;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public TaskInfoBean getTask_info() {
            return task_info;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public void setTask_info(TaskInfoBean task_info) {
            this.task_info = task_info;
        }
    }

    public class TaskInfoBean {

        String date;
        String days;
        String id;
        String reward;
        String reward_money;
        String expire_day;


        public String getDate() {
            return date;
        }

        public String getDays() {
            return days;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public String getId() {
            return id;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_money() {
            return reward_money;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setExpire_day(String expire_day) {
            this.expire_day = expire_day;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }
    }

    public class ListBean {

        String date;
        String game_id;
        String game_name;
        String is_finish;
        String icon;
        /**
         * login_limit_minute and login_time are both strings, so any comparison between them needs
         * parsing first.
         */
        String login_limit_minute;
        String login_time;

        public String getDate() {
            return date;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIs_finish() {
            return is_finish;
        }

        public String getLogin_limit_minute() {
            return login_limit_minute;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIs_finish(String is_finish) {
            this.is_finish = is_finish;
        }

        public void setLogin_limit_minute(String login_limit_minute) {
            this.login_limit_minute = login_limit_minute;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }
    }


}
