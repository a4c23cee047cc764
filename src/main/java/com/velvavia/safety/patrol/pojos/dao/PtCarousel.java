/*
 * MyBatis-Plus entity for table pt_carousel on top of DaoBase. Only image is validated as
 * non-empty, link and sort may be null, and the Lombok equality ignores inherited DaoBase fields.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 轮播图
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_carousel")
public class PtCarousel extends DaoBase {
    @ApiModelProperty("图片")
    @NotEmpty(message = "请上传图片")
    private String image;

    @ApiModelProperty("跳转链接")
    private String link;

    @ApiModelProperty("排序")
    private Integer sort;
}
