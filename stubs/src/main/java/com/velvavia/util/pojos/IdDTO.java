/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.pojos;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class IdDTO {
    @NotEmpty(message = "请上传id")
    private String id;
}
