/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web.pojos.imex;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/** 导入：处理器的 action 与上传文件的路径 */
@Data
public class ImportDealDTO {
    @NotEmpty(message = "请上传action")
    private String action;
    @NotEmpty(message = "请上传文件")
    private String file;
}
