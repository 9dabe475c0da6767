/*
 * Starts the full application on a random port and drives it over HTTP with TestRestTemplate. The
 * tests check that the dashboard root answers, and that an instance can be registered, fetched,
 * renewed and deleted through the /eureka/apps paths. They also check that a listing request
 * passes through BatonFilter, read from captured console output, and that configure yields a
 * runnable context with the filter registered.
 */
package com.mo9.baton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mo9.baton.filter.BatonFilter;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpMethod;

/**
 * 注册中心测试。
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class BatonApplicationTests {

    /**
     * Bound to the random port of the test server, so relative paths resolve against it.
     */
    @Autowired
    private TestRestTemplate rest;

    @Test
    void dashboardAnswers() {
        assertEquals(200, rest.getForEntity("/", String.class).getStatusCodeValue());
    }

    @Test
    void instanceRegistersRenewsAndIsRemoved() {
        Map<String, Object> instance = Map.of("hostName", "one", "app", "DEMO", "ipAddr", "127.0.0.1",
                "dataCenterInfo", Map.of("@class", "com.netflix.appinfo.MyDataCenterInfo", "name", "MyOwn"));
        // Registration expects 204; the later calls address the instance by its hostName value
        // "one".
        assertEquals(204, rest.postForEntity("/eureka/apps/DEMO", Map.of("instance", instance), String.class).getStatusCodeValue());
        assertEquals(200, rest.getForEntity("/eureka/apps/DEMO/one", String.class).getStatusCodeValue());
        // A PUT with no body on the instance path is the renewal, expected to answer 200.
        assertEquals(200, rest.exchange("/eureka/apps/DEMO/one", HttpMethod.PUT, null, String.class).getStatusCodeValue());
        // delete returns nothing, so removal is proven only by the 404 that follows.
        rest.delete("/eureka/apps/DEMO/one");
        // TestRestTemplate does not throw on 4xx responses, which lets the status be asserted
        // directly.
        assertEquals(404, rest.getForEntity("/eureka/apps/DEMO/one", String.class).getStatusCodeValue());
    }

    @Test
    void requestPassesThroughFilter(CapturedOutput output) {
        assertTrue(rest.getForObject("/eureka/apps", String.class).contains("applications"));
        // The marker text must match the filter's console output exactly, or this check fails.
        assertTrue(output.getOut().contains("【BatonFilter】执行过滤器！"));
    }

    @Test
    void containerStartsThroughConfigure() {
        // Port 0 picks a free port, so this second context does not clash with the test server;
        // try-with-resources closes it.
        try (ConfigurableApplicationContext context = new BatonApplication().configure(new SpringApplicationBuilder()).run("--server.port=0")) {
            assertInstanceOf(BatonFilter.class, context.getBean("batonFilterRegistration", FilterRegistrationBean.class).getFilter());
        }
    }
}
