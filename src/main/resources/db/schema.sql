-- 巡更服务的表，启动时执行

-- 用户（SQL 中别名 cu）
CREATE TABLE IF NOT EXISTS core_user (
  id varchar(64) NOT NULL PRIMARY KEY,
  name varchar(64),
  `no` varchar(64)
);

-- 巡检点位
CREATE TABLE IF NOT EXISTS pt_mode_point (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  name varchar(255),
  district varchar(255),
  lou varchar(255),
  address varchar(255),
  lnglat varchar(64)
);

-- 点位设备
CREATE TABLE IF NOT EXISTS pt_device_point (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  point_id varchar(32),
  `no` varchar(64),
  qrcode varchar(64),
  `type` varchar(32),
  `status` int,
  install_user_id varchar(64)
);

-- 检查事项
CREATE TABLE IF NOT EXISTS pt_mode_question (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  name varchar(255),
  `type` varchar(32)
);

-- 点位的检查事项
CREATE TABLE IF NOT EXISTS pt_mode_point_question (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  point_id varchar(32),
  question_id varchar(32)
);

-- 巡检记录
CREATE TABLE IF NOT EXISTS pt_mode_point_record (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  point_id varchar(32),
  task_recode_id varchar(32),
  task_id varchar(32),
  user_id varchar(64),
  stat_ok int,
  stat_error int,
  question text,
  remark varchar(500),
  lnglat varchar(64),
  address varchar(255),
  is_dispose int,
  video varchar(255)
);

-- 巡检异常
CREATE TABLE IF NOT EXISTS pt_mode_point_exception (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  point_record_id varchar(32),
  question varchar(255),
  answer varchar(255),
  json text,
  is_dispose int
);

-- 巡更任务（task_date 为空的是任务库）
CREATE TABLE IF NOT EXISTS pt_day_task (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  name varchar(255),
  region varchar(255),
  point_name varchar(500),
  point_json text,
  start_time varchar(8),
  end_time varchar(8),
  task_date datetime,
  parent_id varchar(32)
);

-- 人员每日任务记录
CREATE TABLE IF NOT EXISTS pt_user_task_record (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  task_id varchar(32)
);

-- 巡检轨迹
CREATE TABLE IF NOT EXISTS pt_user_lnglat (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  user_id varchar(64),
  lnglat varchar(64),
  address varchar(255),
  task_recode_id varchar(32)
);

-- 公告
CREATE TABLE IF NOT EXISTS pt_bulletin (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  title varchar(255),
  content text,
  remark varchar(500),
  sort int
);

-- 轮播图
CREATE TABLE IF NOT EXISTS pt_carousel (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  image varchar(255),
  link varchar(255),
  sort int
);

-- 应急预案
CREATE TABLE IF NOT EXISTS pt_emergencies (
  id varchar(32) NOT NULL PRIMARY KEY,
  is_deleted int DEFAULT 0,
  create_time datetime,
  update_time datetime,
  user_id varchar(64),
  tile varchar(255),
  address varchar(255),
  content text
);
