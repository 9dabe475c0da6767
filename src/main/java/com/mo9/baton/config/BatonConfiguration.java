/*
 * Wraps the logging filter in a registration bean so Spring Boot installs it in the servlet
 * container for all request paths.
 */
package com.mo9.baton.config;

import com.mo9.baton.filter.BatonFilter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 过滤器配置中心。
 */
@Configuration
public class BatonConfiguration {

    @Bean
    public FilterRegistrationBean batonFilterRegistration() {
        FilterRegistrationBean registration = new FilterRegistrationBean();
        registration.setFilter(new BatonFilter());
        registration.addUrlPatterns("/*");
        registration.addInitParameter("test", "testValue");
        registration.setName("BatonFilter");
        // Lower order values run earlier, so this filter sits ahead of filters registered with
        // higher numbers.
        registration.setOrder(1);
        return registration;
    }
}
