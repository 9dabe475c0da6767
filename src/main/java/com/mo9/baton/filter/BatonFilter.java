/*
 * A servlet filter that only writes debug log lines at startup, on each request and at shutdown,
 * and otherwise passes every request through unchanged.
 */
package com.mo9.baton.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 过滤器。
 */
public class BatonFilter implements Filter {

    // 获取日志对象。
    private static Logger logger = LoggerFactory.getLogger(BatonFilter.class);

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        logger.debug("【BatonFilter】初始化项目过滤器");
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        logger.debug("【BatonFilter】执行过滤器！");
        // Handing the request on is required; without this call the chain stops and no servlet
        // would answer the request.
        filterChain.doFilter(servletRequest, servletResponse);
    }

    @Override
    public void destroy() {
        logger.debug("【BatonFilter】销毁过滤器！");
    }
}
