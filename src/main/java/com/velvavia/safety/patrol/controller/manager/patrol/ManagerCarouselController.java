/*
 * Exposes carousel management under /manager/patrol/carousel, guarded by the "carousel" authority
 * in the managerPatrol group. Each endpoint passes its input straight to PtCarouselService and
 * wraps the result in ApiResp, so paging, saving and deletion rules live in that service.
 */
package com.velvavia.safety.patrol.controller.manager.patrol;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.dao.PtCarousel;
import com.velvavia.safety.patrol.service.PtCarouselService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/patrol/carousel")
@RoleAuthority(value = "carousel", group = "managerPatrol", platform = "web")
public class ManagerCarouselController {

    @Resource
    PtCarouselService ptCarouselService;

    /**
     * PageDTO is bound from the query parameters. The response pairs the page's records with the
     * total count that the Page object reports.
     */
    @GetMapping("/page")
    public ApiResp<List<PtCarousel>> carouselPage(PageDTO dto) {
        Page<PtCarousel> ptCarouselPage = ptCarouselService.carouselPage(dto);
        return ApiResp.respOK(ptCarouselPage.getRecords(), ptCarouselPage.getTotal());
    }

    @PostMapping("/edit")
    public ApiResp<String> carouselEdit(@Valid @RequestBody PtCarousel carousel) {
        ptCarouselService.carouselEdit(carousel);
        return ApiResp.respOK("");
    }

    /**
     * Only the id from the validated IdDTO body reaches the service.
     */
    @PostMapping("/del")
    public ApiResp<String> carouselDel(@Valid @RequestBody IdDTO dto) {
        ptCarouselService.carouselDel(dto.getId());
        return ApiResp.respOK("");
    }
}
