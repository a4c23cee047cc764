package com.velvavia.safety.patrol.controller;

import com.velvavia.safety.patrol.config.PatrolWebConfigurer;
import com.velvavia.web.EnableVelvaviaWeb;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 巡检核心功能启动类
 */
@EnableTransactionManagement
@SpringBootApplication
@EnableVelvaviaWeb(webConfigurer = PatrolWebConfigurer.class)
@MapperScan(value = {"com.velvavia.safety.patrol.mapper"})
@ComponentScans({@ComponentScan({"com.velvavia.zjsu.extension"})})
public class PatrolCoreApplication {

}
