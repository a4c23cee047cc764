/*
 * Request body for saving a device: bean validation requires IMEI, status and manufacturer, while
 * id and the install flag are optional.
 */
package com.velvavia.safety.patrol.pojos.dto.deviceDs;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

public class SaveDeviceDTO {
    /**
     * The annotation marks this id for modification uploads, but nothing enforces it, so
     * validation passes when it is absent.
     */
    @ApiModelProperty("修改上传id")
    private String id;
    @ApiModelProperty("编号")
    @NotEmpty(message = "请上传编号")
    private String imei;
    /**
     * Status is a string code, 0 unused and 1 in use per the annotation; validation only checks
     * that it is non-empty, so other text also passes.
     */
    @ApiModelProperty("状态（0-未使用，1-使用中）")
    @NotEmpty(message = "请上传状态")
    private String status;
    @ApiModelProperty("厂家")
    @NotEmpty(message = "请上传厂家")
    private String factory;
    /**
     * Install permission flag, 0 no and 1 yes, with no constraint, so it may be null.
     */
    @ApiModelProperty("是否有安装权限（0-否，1-是）")
    private String install;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    @Override
    public String toString() {
        return "SaveDeviceDTO{" + "id='" + id + '\'' + ", imei='" + imei + '\'' + ", status='" + status + '\''
                + ", factory='" + factory + '\'' + ", install='" + install + '\'' + '}';
    }
}
