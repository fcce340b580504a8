/*
 * Mode strings passed to the login dialog to choose backup or restore.
 */
package com;

public class Constants {
	//用于标记备份或恢复数据库,用来传递消息标示当前线程是做哪一种操作。
	public static final String BACKUP="Backup";
	public static final String RESTORE="Restore";
}
