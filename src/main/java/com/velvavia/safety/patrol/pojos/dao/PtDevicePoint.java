/*
 * Entity for the pt_device_point table: a device tied to a point, with its number, QR-code number,
 * device type, in-use status and installer's user id. Only plain accessors are defined, so
 * equality and string form come from the superclass chain rather than from these fields.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 点位设备
 */
@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtDevicePoint")
@TableName("pt_device_point")
public class PtDevicePoint  extends DaoBase {
    @TableField(value = "point_id")
    @ApiModelProperty(value = "点位id")
    private String pointId;

    /**
     * The column names no, qrcode, type and status are wrapped in backticks so MySQL-style SQL
     * reads them as identifiers even where they clash with keywords.
     */
    @TableField(value = "`no`")
    @ApiModelProperty(value = "编号")
    private String no;

    @TableField(value = "`qrcode`")
    @ApiModelProperty(value = "二维码编号")
    private String qrcode;

    @TableField(value = "`type`")
    @ApiModelProperty(value = "设备类型")
    private String type;

    /**
     * 0-未使用，1-使用中
     */
    @TableField(value = "`status`")
    @ApiModelProperty(value = "是否使用中，0-未使用，1-使用中")
    private Integer status;

    //安装人
    @TableField(value = "install_user_id")
    @ApiModelProperty(value = "安装人")
    private String installUserId;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field comment allows 0 or 1, but the setter accepts any Integer, including null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Stored as a user id string; nothing here checks that the user exists.
     */
    public String getInstallUserId() {
        return installUserId;
    }

    public void setInstallUserId(String installUserId) {
        this.installUserId = installUserId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
