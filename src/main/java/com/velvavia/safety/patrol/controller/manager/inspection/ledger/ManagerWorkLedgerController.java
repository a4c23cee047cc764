/*
 * Registers a second controller under /manager/ledger with the "work" authority in the
 * managerLedger group. It defines no endpoints.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.ledger;

import com.velvavia.annotation.role.RoleAuthority;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/ledger")
@RoleAuthority(value = "work", group = "managerLedger", platform = "web")
public class ManagerWorkLedgerController {

}
