/*
 * Entity for the pt_app table holding an app release's download link, forced-update flag, version
 * remark and version number, on top of what DaoBase contributes. Accessors are plain. equals,
 * hashCode and toString use only the four fields declared here and never call super, so two rows
 * whose DaoBase state differs still compare equal when these four fields match.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import java.io.Serializable;

@TableName("pt_app")
public class PtApp extends DaoBase implements Serializable {
    /**
     * 下载地址
     */
    private String link;

    /**
     * 是否强制更新
     */
    private Integer whether;

    /**
     * 版本备注信息
     */
    private String remark;

    /**
     * 版本号
     */
    private String versionNumber;

    public String getLink() {
        return this.link;
    }

    public Integer getWhether() {
        return this.whether;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getVersionNumber() {
        return this.versionNumber;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public void setWhether(final Integer whether) {
        this.whether = whether;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setVersionNumber(final String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Value equality over the four declared fields. canEqual is asked of the other object, so a
     * subclass that narrows canEqual is unequal to a plain PtApp from both sides.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PtApp)) return false;
        final PtApp other = (PtApp) o;
        if (!other.canEqual(this)) return false;
        final Object this$whether = this.getWhether();
        final Object other$whether = other.getWhether();
        // Each field test treats two nulls as equal and a single null as unequal.
        if (this$whether == null ? other$whether != null : !this$whether.equals(other$whether)) return false;
        final Object this$link = this.getLink();
        final Object other$link = other.getLink();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$versionNumber = this.getVersionNumber();
        final Object other$versionNumber = other.getVersionNumber();
        if (this$versionNumber == null ? other$versionNumber != null : !this$versionNumber.equals(other$versionNumber))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to accept only its own type, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PtApp;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, so equal objects hash alike. 59 is the multiplier
        // and 43 replaces a null field. With all fields null: 1*59+43=102, 102*59+43=6061,
        // 6061*59+43=357642, 357642*59+43=21100921. int overflow on real strings just wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $whether = this.getWhether();
        result = result * PRIME + ($whether == null ? 43 : $whether.hashCode());
        final Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $versionNumber = this.getVersionNumber();
        result = result * PRIME + ($versionNumber == null ? 43 : $versionNumber.hashCode());
        return result;
    }

    /**
     * Prints only the four declared fields; DaoBase fields do not appear.
     */
    public String toString() {
        return "PtApp(link=" + this.getLink() + ", whether=" + this.getWhether() + ", remark=" + this.getRemark() + ", versionNumber=" + this.getVersionNumber() + ")";
    }
}
