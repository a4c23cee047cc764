/*
 * MyBatis-Plus entity for table pt_bulletin that inherits its common columns from DaoBase.
 * Validation rejects a null or empty title, while content, remark and sort are optional, and the
 * Lombok equality compares only the fields declared here, not the inherited ones.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公告
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_bulletin")
public class PtBulletin extends DaoBase {
    @ApiModelProperty("标题")
    @NotEmpty(message = "请上传标题")
    private String title;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("排序")
    private Integer sort;
}
