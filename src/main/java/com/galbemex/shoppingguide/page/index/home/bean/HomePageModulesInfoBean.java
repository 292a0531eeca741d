/*
 * Plain data holder for one home-page module's display settings: title texts, background, margins,
 * paddings, size, row count, logo and close-button behaviour. Its snake_case field names match the
 * keys of the sample module_info JSON in HomePageModulesListBean's comment, and that bean holds
 * one instance as module_info. Nothing here validates, converts or links the values; each setter
 * stores its argument and each getter returns the field as it stands.
 */
package com.galbemex.shoppingguide.page.index.home.bean;

/**
 * 说明：模块的信息数据
 */

public class HomePageModulesInfoBean {

    /**
     * title : 主标题
     * subtitle : 副标题
     * title_visible : 1
     * bg_color : #fff
     * bg_image : url
     * margin_top :
     * margin_bottom :
     * margin_left :
     * margin_right :
     * padding_left :
     * padding_right :
     * padding_top :
     * padding_bottom :
     * width_unit :
     * module_width :
     * module_height :
     * row_quantity :
     * logo :
     * after_close : 是否启动后使用模块业务类别的 close_ 值 0：否      1：是
     * close_btn : 此模块是否有关闭按钮 1 是 0 否
     * btn_interval : 此模块广告关闭按钮的显示时间 需上一个参数为 1 (是), 0 为永久显示关闭按钮。
     */

    private String title = "";
    /**
     * The String fields start as "" rather than null, so a fresh bean reads as empty text. No
     * setter checks its argument, so passing null replaces that default and a later getter returns
     * null.
     */
    private String subtitle = "";
    /**
     * This numeric flag starts at 0. The sample module_info in HomePageModulesListBean's comment
     * carries 1.
     */
    private int title_visible = 0;
    private String bg_color = "";
    private String bg_image = "";
    /**
     * The margins and paddings are plain ints that default to 0. The sample module_info pairs such
     * values with width_unit "dp", but nothing in this class converts or applies a unit, and
     * negative values are stored as given.
     */
    private int margin_top = 0;
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int padding_bottom = 0;
    /**
     * This is kept as free text, for example "dp" in the sample. It is never parsed or checked
     * against the numeric sizes.
     */
    private String width_unit = "";
    private int module_width = 0;
    private int module_height = 0;
    /**
     * The default is 0 and nothing rejects 0 or negative values, so any code that divides by this
     * count must handle 0 itself.
     */
    private int row_quantity = 0;
    private String logo = "";
    /**
     * These three fields have no initializer, but as Java int fields they still start at 0. By
     * their own comments, 0 means the after-close value is not used and the module has no close
     * button.
     */
    private int after_close;// 是否启动后使用模块业务类别的 close_ 值 0：否      1：是
    private int close_btn;// 此模块是否有关闭按钮 1 是 0 否
    /**
     * The dependency on close_btn is not enforced. setBtn_interval stores any value whatever
     * close_btn holds.
     */
    private int btn_interval;// 此模块广告关闭按钮的显示时间 需上一个参数为 1 (是), 0 为永久显示关闭按钮。


    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public String getWidth_unit() {
        return width_unit;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The setters store their arguments unchanged, with no range, null or format checks.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setWidth_unit(String width_unit) {
        this.width_unit = width_unit;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getAfter_close() {
        return after_close;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }
}
