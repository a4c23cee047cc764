/*
 * Lombok-generated data holder pairing a source id with free-text record information.
 */
package com.velvavia.safety.patrol.pojos.dto;

import lombok.Data;

@Data
public class EditExceptionDTO {
    private String sourceId;
    private String recordInfo;
}
