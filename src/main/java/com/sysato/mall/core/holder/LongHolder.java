/*
 * Mutable holder for a nullable Long; the no-arg constructor leaves the value null until setValue
 * is called.
 */
package com.sysato.mall.core.holder;

public class LongHolder {

	private Long value;

	public LongHolder() {
	}

	public LongHolder(Long value) {
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
