/*
 * Holds one patrol check-in: a record id, the point it belongs to and the check time as a string.
 * Equality and hashing look only at the point id, so a HashSet of these keeps at most one entry
 * per point, and the first one added stays.
 */
package com.velvavia.safety.patrol.pojos.vo;

import java.util.Objects;

/**
 * 用户巡检点
 *
 */
public class UserPatrolcountVo {

	/**
	 * ID
	 */
	private String id;
	
	/**
	 * 点位ID
	 */
	private String pointId;
	
	/**
	 * 巡检时间
	 */
	private String createTime;
	
	/**
	 * 仅按点位ID判断相等
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserPatrolcountVo that = (UserPatrolcountVo) o;
		// Records with the same point id but a different id or createTime count as equal, and two
		// records whose point ids are both null are equal too, because Objects.equals treats null
		// as equal to null.
		return Objects.equals(pointId, that.pointId);
	}

	@Override
	public int hashCode() {
		// Hashes the single field that equals compares, so equal records always fall into the same
		// hash bucket.
		return Objects.hash(pointId);
	}

	public String getId() {
		return id;
	}

	public String getPointId() {
		return pointId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	@Override
	public String toString() {
		return "UserPatrolcountVo(id=" + this.getId() + ", pointId=" + this.getPointId() + ", createTime=" + this.getCreateTime() + ")";
	}
}
