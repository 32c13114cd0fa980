/*
 * Resolves the owner of a benefit as a nested GraphQL field, taking its key from the parent
 * DOMBenefit rather than from an argument. That id goes into a DOMCaseID for readOwner on the
 * DOMBenefitGQL facade, and the returned DOMCaseOwner is the field value.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.facade.struct.DOMCaseOwner;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class CaseOwnerDataFetcher implements DataFetcher<DOMCaseOwner> {

  @Override
  public DOMCaseOwner get(DataFetchingEnvironment env) throws Exception {
    return getCaseOwnerFromFacade(env);
  }

  private DOMCaseOwner getCaseOwnerFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "readOwner";
    DOMCaseOwner owner = (DOMCaseOwner) GraphQLUtils.callServer(facadeClassName,
      facadeMethodName, inputStruct);
    return owner;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();
    DOMBenefit domBenefit = env.getSource();

    // The benefit's own id fills case_id, so the facade call is keyed by that value.
    domCaseID.case_id = domBenefit.id;

    return domCaseID;
  }
}
