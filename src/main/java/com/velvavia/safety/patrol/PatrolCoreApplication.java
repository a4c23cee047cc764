/*
 * Boots the Spring application with transaction management, scheduled tasks and MyBatis mapper
 * scanning of the mapper package. The web setup annotation is wired to PatrolWebConfigurer, and an
 * extra component scan pulls in beans from the extension package, such as the RedisDataService
 * injected into that configurer.
 */
package com.velvavia.safety.patrol;

import com.velvavia.safety.patrol.config.PatrolWebConfigurer;
import com.velvavia.web.EnableVelvaviaWeb;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
@EnableScheduling
@EnableVelvaviaWeb(webConfigurer = PatrolWebConfigurer.class)
@MapperScan("com.velvavia.safety.patrol.mapper")
@SpringBootApplication
@ComponentScans(@ComponentScan("com.velvavia.zjsu.extension"))
public class PatrolCoreApplication {
    public static void main(String[] args) {
        // Hands the command-line arguments to Spring, which builds the context from the
        // annotations above.
        SpringApplication.run(PatrolCoreApplication.class, args);
    }

}
