/*
 * Boots a Spring Boot application that runs a Eureka service registry, launched either directly
 * through main or by a servlet container as a WAR.
 */
package com.mo9.baton;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;

@SpringBootApplication
@EnableEurekaServer
public class BatonApplication extends SpringBootServletInitializer {

	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		// The container path uses this class as the configuration source, matching what main
		// passes to run.
		return application.sources(BatonApplication.class);
	}

	public static void main(String[] args) {
		SpringApplication.run(BatonApplication.class, args);
	}
}
