/*
 * Serializable user record with no fields; TabApp keeps the current one.
 */
package cn.jalmetia.yilian.app.templatetab.model;

import java.io.Serializable;

public class UserModel implements Serializable {
}
