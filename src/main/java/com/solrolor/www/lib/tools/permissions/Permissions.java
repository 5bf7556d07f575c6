/*
 * Three package-private states a permission can be in: granted, denied, or not found.
 */
package com.solrolor.www.lib.tools.permissions;

/**
 * 发布说明：权限实体类
 */
enum Permissions {
    GRANTED, DENIED,NOT_FOUND
}
