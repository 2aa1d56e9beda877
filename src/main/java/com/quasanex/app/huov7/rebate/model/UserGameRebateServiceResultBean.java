/*
 * A user's game rebate service result: a list of servers, each with its id, its name and a list of
 * roles, each role with an id and a name. All members are read through getters only, and every
 * list field starts as null and stays so unless it is filled, so callers check it before
 * iterating.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class UserGameRebateServiceResultBean {
    private List<ServerBean> list;

    public List<ServerBean> getList() {
        return list;
    }

    public static class ServerBean {
        private String server_id;
        private String server_name;
        private List<RoleBean> role_list;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public List<RoleBean> getRole_list() {
            return role_list;
        }
    }

    public static class RoleBean {
        private String role_id;
        private String role_name;

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
