/*
 * Reads one page of an organ's users straight from a separate database described by
 * SafetyDataBaseBean. It builds a new SimpleDataSource on each call and maps the rows to
 * CoreUserVo through Hutool's DbUtil.
 */
package com.velvavia.safety.patrol.config.base;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.db.DbUtil;
import cn.hutool.db.ds.simple.SimpleDataSource;
import cn.hutool.log.LogFactory;

import com.velvavia.safety.patrol.config.base.bean.SafetyDataBaseBean;
import com.velvavia.safety.patrol.pojos.vo.CoreUserVo;
import com.velvavia.util.pojos.PageDTO;

import java.sql.SQLException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;

@Configuration
public class BaseDataConfig {
    @Resource
    SafetyDataBaseBean safetyDataBaseBean;

    public List<CoreUserVo> getBaseUserList(PageDTO dto, String organNo) {
        // Page values of zero or less are replaced with 1 and 10, and these changes are written
        // into the caller's dto.
        if (dto.getPageNum() <= 0) {
            dto.setPageNum(1L);
        }
        if (dto.getPageSize() <= 0) {
            dto.setPageSize(10L);
        }
        SimpleDataSource dataSource = new SimpleDataSource(safetyDataBaseBean.getUrl(), safetyDataBaseBean.getUser(), safetyDataBaseBean.getPassword());
        try {
            // The schema name fills both placeholders. The offset is (pageNum-1)*pageSize, so page
            // 3 of size 10 gives limit 20,10. Rows are sorted by create_time ascending, then by no
            // descending.
            String sql = StrUtil.format("select cu.name,cu.no,cu.id from `{}`.og_user cu left join `{}`.og_user_organ cuo on cuo.user_no = cu.no where cuo.organ_no=? and cu.is_deleted=0 and cuo.is_deleted = 0  order by cu.create_time,cu.no desc limit "+(dto.getPageNum()-1)*dto.getPageSize()+","+dto.getPageSize(),safetyDataBaseBean.getName(),safetyDataBaseBean.getName());
            Object[] params = {organNo};
            if (StrUtil.isNotEmpty(dto.getKeyword())) {
                // The keyword variant matches the keyword anywhere in no or name, has no order by
                // clause, and binds three parameters instead of one.
                sql = StrUtil.format("select cu.name,cu.no,cu.id from `{}`.og_user cu left join `{}`.og_user_organ cuo on cuo.user_no = cu.no where cuo.organ_no=? and cu.is_deleted=0 and cuo.is_deleted = 0  and  (cu.no like ? or cu.name like ?)  limit " + ((dto.getPageNum() - 1) * dto.getPageSize()) + "," + dto.getPageSize(), safetyDataBaseBean.getName(), safetyDataBaseBean.getName());
                String keyword = "%" + dto.getKeyword() + "%";
                params = new Object[]{organNo, keyword, keyword};
            }
            return DbUtil.use(dataSource).query(sql, CoreUserVo.class, params);
        } catch (SQLException throwables) {
            LogFactory.get().error(throwables);
        }
        return CollUtil.newArrayList();
    }

}
