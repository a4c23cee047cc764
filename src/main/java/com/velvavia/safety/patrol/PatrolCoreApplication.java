package com.velvavia.safety.patrol;

import com.velvavia.safety.patrol.config.PatrolWebConfigurer;
import com.velvavia.web.EnableVelvaviaWeb;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
@EnableVelvaviaWeb(webConfigurer = PatrolWebConfigurer.class)
@MapperScan("com.velvavia.safety.patrol.mapper")
@SpringBootApplication
@ComponentScans(@ComponentScan("com.velvavia.zjsu.extension"))
public class PatrolCoreApplication {

}
