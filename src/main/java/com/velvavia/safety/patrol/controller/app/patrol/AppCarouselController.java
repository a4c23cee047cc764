/*
 * Exposes carousel endpoints for the app: a paged list, an edit and a delete, each passing
 * straight to PtCarouselService. The edit endpoint binds the PtCarousel entity straight from the
 * JSON body. The delete endpoint forwards only the id.
 */
package com.velvavia.safety.patrol.controller.app.patrol;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
@RequestMapping("/app/patrol/carousel")
public class AppCarouselController {

    @Resource
    PtCarouselService ptCarouselService;

    /**
     * 分页
     *
     * @param dto
     * @return
     */
    @GetMapping("/page")
    public ApiResp<List<PtCarousel>> carouselPage(PageDTO dto) {

        // PageDTO is bound from query parameters. The Page is unwrapped so the response carries
        // both the current records and the overall total.
        Page<PtCarousel> ptCarouselPage = ptCarouselService.carouselPage(dto);
        return ApiResp.respOK(ptCarouselPage.getRecords(), ptCarouselPage.getTotal());
    }


    /**
     * 添加、编辑
     */
    @PostMapping("/edit")
    public ApiResp<String> carouselEdit(@Valid @RequestBody PtCarousel carousel) {

        // @Valid applies any constraints declared on PtCarousel before the service sees it. The
        // reply is an empty string once the call returns.
        ptCarouselService.carouselEdit(carousel);
        return ApiResp.respOK("");
    }


    /**
     * 删除
     *
     * @param dto
     * @return
     */
    @PostMapping("/del")
    public ApiResp<String> carouselDel(@Valid @RequestBody IdDTO dto) {

        // Only the id is passed on, and the reply is always an empty string once the service
        // returns.
        ptCarouselService.carouselDel(dto.getId());
        return ApiResp.respOK("");
    }


}
