/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web.service.imex;

import com.velvavia.util.pojos.TokenBean;
import com.velvavia.web.pojos.imex.ImportDealDTO;

import java.util.List;

/** 导入处理器，按 action 选用 */
public interface TsImportHandler<T> {
    List<T> ready(ImportDealDTO dto, TokenBean token);

    int batchHandler(List<T> list);

    String getResultFile();

    String getTemplateUrl();

    String getAction();

    int getSort();
}
