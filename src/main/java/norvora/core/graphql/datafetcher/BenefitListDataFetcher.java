/*
 * Resolves the benefits of an integrated case as a nested GraphQL field. The parent
 * DOMIntegratedCase supplies the case ID, listBenefitsByIntCase on the DOMBenefitGQL facade is
 * called with it, and only the dtls list of the returned DOMBenefitList is given back.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitList;
import norvora.core.domainapi.gql.facade.struct.DOMIntegratedCase;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class BenefitListDataFetcher implements DataFetcher<List<DOMBenefit>> {
  @Override
  public List<DOMBenefit> get(DataFetchingEnvironment env) throws Exception {
    return getDetailsFromFacade(env).dtls;
  }

  private DOMBenefitList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "listBenefitsByIntCase";
    DOMBenefitList benefitList = (DOMBenefitList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return benefitList;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();
    // The source is the parent object GraphQL has already resolved, so this only works under a
    // parent of type DOMIntegratedCase; any other type fails this assignment.
    DOMIntegratedCase domIntegratedCase = env.getSource();

    domCaseID.case_id = domIntegratedCase.id;

    return domCaseID;
  }
}
