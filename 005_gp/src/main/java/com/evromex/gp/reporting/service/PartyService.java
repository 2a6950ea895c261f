/*
 * Contract for reading and maintaining carriers by id or code. The interface-level transactional
 * default is narrowed per method: the three lookups are read-only, and save and delete are
 * read-write.
 */
package com.evromex.gp.reporting.service;

import com.evromex.model.party.Carrier;

import java.util.Collection;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface PartyService {

    @Transactional(readOnly = true)
    Carrier getParty(Long id);

    @Transactional(readOnly = true)
    Carrier getParty(final String code);

    @Transactional(readOnly = true)
    Collection<Carrier> listAllParties();

    @Transactional(readOnly = false)
    void saveParty(Carrier party);

    @Transactional(readOnly = false)
    void deleteParty(Long partyId);

}
