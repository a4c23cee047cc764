#!/usr/bin/env bash
# Installs (Debian's packages) and starts what the patrol service needs on this machine: MariaDB on 127.0.0.1:3306
# with the database `patrol` and its user, Redis on 127.0.0.1:6379, and the stand-in hosts (authority server and
# geocoder, stubs/hosts/StandInHosts.java) on 127.0.0.1:18080. Safe to run twice.
set -eu
cd "$(dirname "$0")/.."
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_up() { for _ in $(seq 1 60); do up "$1" && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

missing=""
command -v mariadbd >/dev/null || missing="$missing mariadb-server"
command -v redis-server >/dev/null || missing="$missing redis-server"
if [ -n "$missing" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi

if ! up 3306; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
  (mariadbd --user=mysql --bind-address=127.0.0.1 --port=3306 >/tmp/mariadb.log 2>&1 &)
  wait_up 3306
fi
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS patrol DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'patrol'@'127.0.0.1' IDENTIFIED BY 'patrol';
CREATE USER IF NOT EXISTS 'patrol'@'localhost' IDENTIFIED BY 'patrol';
GRANT ALL ON patrol.* TO 'patrol'@'127.0.0.1';
GRANT ALL ON patrol.* TO 'patrol'@'localhost';
SQL

up 6379 || { redis-server --bind 127.0.0.1 --port 6379 --dir /tmp --daemonize yes >/dev/null; wait_up 6379; }

if ! up 18080; then
  (nohup java stubs/hosts/StandInHosts.java 18080 >/tmp/stand-in-hosts.log 2>&1 &)
  wait_up 18080
fi
echo "services up: MariaDB 3306, Redis 6379, stand-in hosts 18080"
