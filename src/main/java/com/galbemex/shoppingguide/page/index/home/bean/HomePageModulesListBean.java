/*
 * Describes one home-page module: its name, a type string, its layout settings as a
 * HomePageModulesInfoBean and its items as a list of HomePageModulesDataBean. The fields have no
 * initializers, so each getter returns null until its setter has run. The getters return the
 * stored references themselves, so the caller and this bean share one list and one info object.
 */
package com.galbemex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 说明：首页模块数据
 */

public class HomePageModulesListBean {

    /**
     * module_name : 导航栏
     * module_type : swithchable
     * module_info : {"title":"主标题","subtitle":"副标题","title_visible":1,"bg_color":"#ffffff","bg_image":"","margin_top":2,"margin_bottom":3,"margin_left":5,"margin_right":6,"padding_left":7,"padding_right":8,"padding_top":9,"padding_bottom":10,"width_unit":"dp","module_width":11,"module_height":12,"row_quantity":3,"logo":""}
     * module_data : [{"units_id":1,"top_icon":"url","title":"主标题","caption":"引导文案","tip":"提示","strong":1,"other":{"start_time":1513559138523,"end_time":1513559138524,"background":"#ffffff","color":"#bbbbbb"}}]
     */

    private String module_name;
    private String module_type;
    /**
     * This is null until it is set. Unlike the fields inside HomePageModulesInfoBean, there is no
     * default instance, so callers must null-check before reading margins or titles.
     */
    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    /**
     * The list returned is the stored reference itself, not a copy. Changes made through it are
     * seen by every holder of this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

}
