/*
 * Bundles a login result, the patroller's id and the token string, with plain getters and setters
 * and no checks.
 */
package com.velvavia.safety.patrol.pojos.vo;

public class AppLoginVo {

    /**
     * 用户id
     */
    private String patrolId;
    /**
     * 用户token
     */
    private String token;

    public String getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(String patrolId) {
        this.patrolId = patrolId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
