/*
 * Stand-in for com.policy.PolicyActivity_MembersInjector, the Dagger injector of the maker's policy screen
 * (not published), in the generated form the application component calls.
 */
package com.policy;

import com.policy.repository.PolicyRepository;

public final class PolicyActivity_MembersInjector {

    private PolicyActivity_MembersInjector() {
    }

    public static void injectPolicyRepository(PolicyActivity instance, PolicyRepository policyRepository) {
        instance.policyRepository = policyRepository;
    }
}
