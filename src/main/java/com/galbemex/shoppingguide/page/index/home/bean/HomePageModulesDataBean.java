package com.galbemex.shoppingguide.page.index.home.bean;

/**
 * One unit of a home module's data.
 */
public class HomePageModulesDataBean {
}
