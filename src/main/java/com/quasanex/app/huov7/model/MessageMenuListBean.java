/*
 * Holds a list of MessageMenuBean1 entries, each made of a name and a type string.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class MessageMenuListBean {
    private ArrayList<MessageMenuBean1> list;

    public ArrayList<MessageMenuBean1> getList() {
        return list;
    }

    public void setList(ArrayList<MessageMenuBean1> list) {
        this.list = list;
    }

    /**
     * Inner class that needs an enclosing MessageMenuListBean; getType and setType read and write
     * the field named types.
     */
    public class MessageMenuBean1 {
        String name;
        String types;

        public String getName() {
            return name;
        }

        public String getType() {
            return types;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String types) {
            this.types = types;
        }
    }
}
