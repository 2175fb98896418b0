/*
 * Response entity with only the inherited action, code and message; getData() returns null.
 */
package com.valterix.model.ble.entity;

public class Switch2STAEntity extends BLEBaseEntity {
}
